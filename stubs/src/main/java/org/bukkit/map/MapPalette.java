// Stand-in for the Bukkit API's MapPalette: the first base colours of a map, each in four shades.
package org.bukkit.map;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

public final class MapPalette {
	private static final int[] BASE = {0, 0x7FB238, 0xF7E9A3, 0xC7C7C7, 0xFF0000, 0xA0A0FF, 0xA7A7A7, 0x007C00, 0xFFFFFF, 0xA4A8B8, 0x976D4D, 0x707070};
	private static final int[] SHADE = {180, 220, 255, 135};

	/** Indices 0-3 and those past the base colours here are transparent. */
	public static Color getColor(byte index) {
		int i = index & 0xFF;
		if (i < 4 || i / 4 >= BASE.length) return new Color(0, 0, 0, 0);
		int rgb = BASE[i / 4], shade = SHADE[i % 4];
		return new Color((rgb >> 16 & 255) * shade / 255, (rgb >> 8 & 255) * shade / 255, (rgb & 255) * shade / 255);
	}

	public static BufferedImage resizeImage(Image image) {
		BufferedImage resized = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
		Graphics g = resized.getGraphics();
		g.drawImage(image, 0, 0, 128, 128, null);
		g.dispose();
		return resized;
	}
}
