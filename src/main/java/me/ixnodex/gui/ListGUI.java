/*
 * A paged menu that lays a list of items into the inner, non-border slots and puts next and
 * previous buttons in the last two slots. page starts at 1, and refreshList redraws the current
 * page after setList or a page change. Clicks and drags are always denied, and a click passes the
 * clicked item to runAction.
 */
package me.ixnodex.gui;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;

public class ListGUI extends GUI {

	private ArrayList<ItemStack> list = new ArrayList<>();
	private int[] slots;
	private int page = 1;
	
	public ListGUI(int size, String title) {
		super(size, title);
		setMiddleSlots();
		setBorders(p.it.grayPanel());
	}
	
	public void setList(ArrayList<ItemStack> list) {
		this.list.clear();
		this.list.addAll(list);
		refreshList();
	}
	
	private void refreshList() {
		// j starts at the page's first list index. With 14 slots, page 2 shows items 14 to 27, and
		// slots past the end of the list are emptied.
		for(int i = 0, j = slots.length * (page-1) ; i<slots.length ; i++,j++) {
			setItem(slots[i], j < list.size() ? list.get(j) : null);
		}
		// The buttons replace border panels and appear only when a later or earlier page exists.
		if(list.size() > slots.length * page) {
			setItem(getSize() - 1, p.it.createItem("Next-Page", "nextpage", 1));
		} else {
			setItem(getSize() - 1, p.it.grayPanel());
		}
		if(page > 1) {
			setItem(getSize() - 2, p.it.createItem("Prev-Page", "prevpage", 1));
		} else {
			setItem(getSize() - 2, p.it.grayPanel());
		}
	}
	
	private void setMiddleSlots() {
		// Size 36 gives innerSize = 18, which is two inner rows, and slotCount = 14. That yields
		// slots 10 to 16 and 19 to 25.
		int innerSize = getSize() - 18;
		int slotCount = innerSize - (innerSize/9*2);
		slots = new int[slotCount]; //inner slots: rows without top/bottom border, minus left/right border slots
		
		int k = 0;
		for(int i=0 ; i < innerSize/9 ; i++) {
			// Row i+1 of the inventory starts at 9+9i, and skipping its left border slot gives
			// 10+9i.
			int j = 10 + 9 * i;
			for(int l=0 ; l<7 ; l++, j++, k++) {
				slots[k] = j;
			}
		}
	}

	public void nextPage() {
		page += 1;
		refreshList();
	}
	
	public void prevPage() {
		page -= 1;
		refreshList();
	}
	
	@Override
	public void onClick(InventoryClickEvent event) {
		event.setResult(Event.Result.DENY);
		p.it.runAction((Player) event.getWhoClicked(), event.getCurrentItem());
	}

	@Override
	public void onDrag(InventoryDragEvent event) {
		event.setResult(Event.Result.DENY);
	}
	
	@Override
	public void onClose(InventoryCloseEvent event) {
		super.onClose(event);
	}
	
}
