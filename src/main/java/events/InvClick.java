/*
 * Handles clicks in the challenge menu. Any click in the shared plugin gui inventory is cancelled.
 * A click on slots 9 to 15 swaps that slot's dye between the lime "on" item and the gray "off"
 * item and flips the matching modifier flag on the plugin. Separately, every inventory click is
 * cancelled while the challenge has not started, so items cannot be moved before /cstart.
 */
package events;

import main.Challenge;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InvClick implements Listener{

  @EventHandler
  public void onClick(InventoryClickEvent e) {
    Challenge plugin = Challenge.getPlugin(Challenge.class);
    // A reference comparison, so only the single shared menu instance matches, not another
    // inventory with the same title.
    if(e.getInventory() == plugin.gui) {
      e.setCancelled(true);

      Inventory i = e.getClickedInventory();

      // Toggle dyes sit in the second row, below each modifier icon
      switch(e.getRawSlot()) {
      case 9:
        // The dye is swapped by reading its current material, not from the flag, so icon and flag
        // stay in step only because both flip on the same click.
        state(e.getRawSlot(), i);
        plugin.noSwords = !plugin.noSwords;
        break;

      case 10:
        state(e.getRawSlot(), i);
        plugin.noRegeneration = !plugin.noRegeneration;
        break;

      case 11:
        state(e.getRawSlot(), i);
        plugin.soup = !plugin.soup;
        break;

      case 12:
        state(e.getRawSlot(), i);
        plugin.cleanCut = !plugin.cleanCut;
        break;

      case 13:
        state(e.getRawSlot(), i);
        plugin.noPotions = !plugin.noPotions;
        break;

      case 14:
        state(e.getRawSlot(), i);
        plugin.noDamage = !plugin.noDamage;
        break;

      case 15:
        state(e.getRawSlot(), i);
        plugin.noJumping = !plugin.noJumping;
        break;
      }
    }

    // This check covers every inventory, not only the menu.
    if(plugin.start == false) {
      e.setCancelled(true);
    }
  }

  /**
   * Only lime dye counts as on; any other material, including the gray dye, counts as off.
   */
  private Boolean isOn(int slot, Inventory inv) {
    if(inv.getItem(slot).getType() == Material.LIME_DYE) {
      return true;
    }
    return false;
  }

  private void state(int slot, Inventory inv) {
    if(isOn(slot, inv)) {
      inv.setItem(slot, off());
    } else {
      inv.setItem(slot, on());
    }
  }

  /**
   * Builds the same item as GUI.on(); isOn checks only the material, so the display name plays no
   * part in the toggle.
   */
  private ItemStack on() {
    ItemStack limeDye = new ItemStack(Material.LIME_DYE, 1);
    ItemMeta im = limeDye.getItemMeta();
    im.setDisplayName("§aActive");
    limeDye.setItemMeta(im);
    return limeDye;
  }

  private ItemStack off() {
    ItemStack grayDye = new ItemStack(Material.GRAY_DYE, 1);
    ItemMeta im = grayDye.getItemMeta();
    im.setDisplayName("§cNot Active");
    grayDye.setItemMeta(im);
    return grayDye;
  }
}
