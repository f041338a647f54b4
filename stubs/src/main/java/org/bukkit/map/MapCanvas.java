// Stand-in for the Bukkit API's MapCanvas: a 128x128 picture that renderers draw on.
package org.bukkit.map;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class MapCanvas {
	/** Stand-in only: what has been drawn. */
	public final BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);

	public void setPixel(int x, int y, byte color) {
		if (x >= 0 && y >= 0 && x < 128 && y < 128) image.setRGB(x, y, MapPalette.getColor(color).getRGB());
	}

	public void drawImage(int x, int y, Image img) {
		Graphics g = image.getGraphics();
		g.drawImage(img, x, y, null);
		g.dispose();
	}
}
