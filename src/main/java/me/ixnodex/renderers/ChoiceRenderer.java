/*
 * Draws the target of a correct-item round onto a 128 by 128 map. When images are on, it uses the
 * material's PNG from the plugin's items folder, with the name optionally written across the top.
 * When images are off, it draws the name alone in red on white. Config is read on every render
 * call, so toggles apply without rebuilding the renderer. If both image and text are off, nothing
 * is drawn.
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

import javax.imageio.ImageIO;

import me.ixnodex.UIJobs;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapPalette;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public class ChoiceRenderer extends MapRenderer {
	/**
	 * Fetched when the class loads, so the plugin instance must exist before any ChoiceRenderer is
	 * built. The font below depends on it too.
	 */
	static UIJobs p = UIJobs.getInstance();

	/**
	 * Loaded once for the class and shared by every renderer.
	 */
	private static final Font font = loadFont();
	private Material mat;
	private String matText;
	
	public ChoiceRenderer(Material mat, String matText) {
		this.mat = mat;
		this.matText = matText;
	}

	public void render(MapView map, MapCanvas canvas, Player player) {
		//Image
		if (p.config.getBoolean("Game-Settings.Click-The-Correct-Item.Map.Image")) {
			try {
				// The path is items/<lowercased enum name>.png in the data folder, for example
				// items/oak_log.png for OAK_LOG. It is read from disk on each render.
				BufferedImage img = ImageIO.read(new File(p.getDataFolder(), "/items/" + mat.toString().toLowerCase() + ".png"));
				
				// Scales the image to the 128 by 128 map size before any text is written on it.
				img = MapPalette.resizeImage(img);
				
				//Text
				if (p.config.getBoolean("Game-Settings.Click-The-Correct-Item.Map.Text"))
					writeFont(img);
				
				canvas.drawImage(0, 0, img);
				
			} catch (IOException e) {
				p.getLogger().info("§cError trying to draw an image for " + mat.toString().toLowerCase() + "! Please ensure there is a valid " + mat.toString().toLowerCase() + ".png file present in the UIJobs/items folder.");
			}
		}
		else if (p.config.getBoolean("Game-Settings.Click-The-Correct-Item.Map.Text")) {
			BufferedImage img = generateText();
			canvas.drawImage(0, 0, img);
		}
	}
	
	//Load the included font
	private static Font loadFont() {
		File fontFile = new File(p.getDataFolder(), "items/BebasNeue-Regular.ttf");
		// Copies the bundled font out of the plugin jar only when no copy exists yet, so an
		// existing file is kept.
		if (!fontFile.exists()) p.saveResource("items/BebasNeue-Regular.ttf", false);
		
	    try {
	        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	        ge.registerFont(Font.createFont(Font.TRUETYPE_FONT, fontFile));
	    } catch (IOException | FontFormatException e) { 
	    	//Falls back to a default font if registration fails
	    }
	    
	    return new Font("Bebas Neue", Font.PLAIN, 25);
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
        graphics.setColor(Color.RED);
        
        //Text position
        // Centered horizontally as (128 - width) / 2. For example, a width of 80 gives x = 24. The
        // baseline is at mid-height.
        graphics.drawString(matText, (int)((128-graphics.getFontMetrics().getStringBounds(matText, graphics).getWidth())/2), 64);

        return bufferedImage;     
    }
    
    //Write Text at the top
    private void writeFont(BufferedImage img) {
    	Graphics g = img.getGraphics();
    	g.setFont(font);
		g.setColor(Color.RED);
		
        // Uses the same centring as generateText, but puts the baseline at y 30, near the top of
        // the image.
        g.drawString(matText, (int)((128-g.getFontMetrics().getStringBounds(matText, g).getWidth())/2), 30);
    }
}
