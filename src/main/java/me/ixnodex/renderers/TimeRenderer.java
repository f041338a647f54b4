/*
 * Renders a 128 by 128 map showing the first word of a material's name, centred, in a random
 * colour on white. render rebuilds the image on every call, so the colour changes each time the
 * map is redrawn. The font is copied out and registered once for the class, the same way
 * ChoiceRenderer does it.
 */
package me.ixnodex.renderers;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Random;

import me.ixnodex.UIJobs;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public class TimeRenderer extends MapRenderer {
	/**
	 * Fetched when the class loads, so the plugin instance must exist before the first
	 * TimeRenderer is built.
	 */
	static UIJobs p = UIJobs.getInstance();

	private static final Font font = loadFont();
	private Material correctTile;
	
	public TimeRenderer(Material correctTile) {
		this.correctTile = correctTile;
	}

	public void render(MapView map, MapCanvas canvas, Player player) {
		BufferedImage img = generateText();
		canvas.drawImage(0, 0, img);
	}
	
	//Generate text on top of a white background
    public BufferedImage generateText() {
    	//Create image 128x128 pixels
        BufferedImage bufferedImage = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = bufferedImage.getGraphics();
        
        //Background
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 128, 128);
        
        //Text
        graphics.setFont(font);
        // Each channel is a fresh random float from 0 to 1, so any RGB colour can come out.
        graphics.setColor(new Color(new Random().nextFloat(), new Random().nextFloat(), new Random().nextFloat()));
        
        //Text position
        String line = correctTile.toString().substring(0, correctTile.toString().indexOf("_"));
        graphics.drawString(line, (int)((128-graphics.getFontMetrics().getStringBounds(line, graphics).getWidth())/2), 64);

        return bufferedImage;     
    }
    

	//Load the included font
	private static Font loadFont() {
		File fontFile = new File(p.getDataFolder(), "items/BebasNeue-Regular.ttf");
		// saveResource with false leaves an existing file untouched.
		if (!fontFile.exists()) p.saveResource("items/BebasNeue-Regular.ttf", false);
		
	    try {
	        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	        ge.registerFont(Font.createFont(Font.TRUETYPE_FONT, fontFile));
	    } catch (IOException | FontFormatException e) { 
	    	//Falls back to a default font if registration fails
	    }
	    
	    return new Font("Bebas Neue", Font.PLAIN, 25);
	}
}
