// Stand-in for the Bukkit API's MapView: the renderers that draw a map; a new one has none.
package org.bukkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapView {
	private final List<MapRenderer> renderers = new ArrayList<>();

	public List<MapRenderer> getRenderers() {
		return renderers;
	}

	public void addRenderer(MapRenderer renderer) {
		renderers.add(renderer);
	}
}
