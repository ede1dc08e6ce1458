/*
 * Builds the 18-slot, two-row "Challenges" menu. The top row holds seven modifier icons in slots 0
 * to 6, each with a gray off dye directly below at its slot index plus 9. Red glass panes fill
 * slots 7, 8, 16 and 17. The inventory is created by the field initializer before the constructor
 * body runs, and getGui returns that same instance. InvClick depends on this layout, toggling
 * slots 9 to 15 and testing for lime dye.
 */
package helper;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUI {

  /**
   * A null holder ties the inventory to no block or entity; the size must be a multiple of 9, and
   * 18 gives two rows.
   */
  Inventory inv = Bukkit.createInventory(null, 18, "Challenges");

  public GUI() {
    //Modifier icons in the top row, their toggles below
    inv.setItem(0, noSwords());
    // A row is nine slots wide, so slot 9 sits under slot 0; InvClick flips noSwords when this
    // slot is clicked.
    inv.setItem(9, off());

    inv.setItem(1, noRegeneration());
    inv.setItem(10, off());

    inv.setItem(2, soup());
    inv.setItem(11, off());

    inv.setItem(3, cleanCut());
    inv.setItem(12, off());

    inv.setItem(4, noPotions());
    inv.setItem(13, off());

    inv.setItem(5, noDamage());
    inv.setItem(14, off());

    inv.setItem(6, noJumping());
    inv.setItem(15, off());


    //Placeholders
    inv.setItem(7, placeholder());
    inv.setItem(16, placeholder());
    inv.setItem(8, placeholder());
    inv.setItem(17, placeholder());
  }

  public Inventory getGui() {
    return inv;
  }

  /**
   * Each icon method builds a new ItemStack per call; the first lore line is a dark gray
   * struck-through rule (§8 gray, §m strikethrough) used as a divider.
   */
  public ItemStack noSwords() {
    ItemStack is = new ItemStack(Material.IRON_SWORD);
    ItemMeta im = is.getItemMeta();
    im.setDisplayName("§fNo Swords");
    im.setLore(Arrays.asList(
        "§8§m------------------",
        "§fIf Activated, you won't be able",
        "§fto craft swords."
        ));
    // Hides the attribute lines the sword would show in its tooltip, such as attack damage and
    // speed.
    im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    is.setItemMeta(im);
    return is;
  }

  public ItemStack noRegeneration() {
    ItemStack is = new ItemStack(Material.GOLDEN_APPLE);
    ItemMeta im = is.getItemMeta();
    im.setDisplayName("§fNo Regeneration");
    im.setLore(Arrays.asList(
        "§8§m------------------",
        "§fIf Activated, you won't regenerate health"
        ));
    is.setItemMeta(im);
    return is;
  }

  public ItemStack soup() {
    ItemStack is = new ItemStack(Material.MUSHROOM_STEW);
    ItemMeta im = is.getItemMeta();
    im.setDisplayName("§fSoup");
    im.setLore(Arrays.asList(
        "§8§m------------------",
        "§fIf Activated, you will instantly",
        "§fgain health/hunger when consuming soup."
        ));
    is.setItemMeta(im);
    return is;
  }

  public ItemStack cleanCut() {
    ItemStack is = new ItemStack(Material.IRON_PICKAXE);
    ItemMeta im = is.getItemMeta();
    im.setDisplayName("§fClean Cut");
    im.setLore(Arrays.asList(
        "§8§m------------------",
        "§fMined ressources drop in their clean form."
        ));
    im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    is.setItemMeta(im);
    return is;
  }

  public ItemStack noPotions() {
    ItemStack is = new ItemStack(Material.GLASS_BOTTLE);
    ItemMeta im = is.getItemMeta();
    im.setDisplayName("§fNo Potions");
    im.setLore(Arrays.asList(
        "§8§m------------------",
        "§fIf Activated, you won't be able",
        "§fto brew potions."
        ));
    is.setItemMeta(im);
    return is;
  }

  public ItemStack noDamage() {
    ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
    ItemMeta im = is.getItemMeta();
    im.setDisplayName("§fNo Damage");
    im.setLore(Arrays.asList(
        "§8§m------------------",
        "§fIf you get damage, the challenge",
        "§fis over. Stay Safe!"
        ));
    // Boots carry armor attributes, hidden here the same way as on the sword and pickaxe.
    im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    is.setItemMeta(im);
    return is;
  }

  public ItemStack noJumping() {
    ItemStack is = new ItemStack(Material.IRON_BOOTS);
    ItemMeta im = is.getItemMeta();
    im.setDisplayName("§fNo Jumping");
    im.setLore(Arrays.asList(
        "§8§m------------------",
        "§fIf you Jump, the challenge",
        "§fis over. So: Stay on the ground!"
        ));
    im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    is.setItemMeta(im);
    return is;
  }

  /**
   * Lime dye is the material InvClick.isOn tests to decide a toggle is on.
   */
  public ItemStack on() {
    ItemStack limeDye = new ItemStack(Material.LIME_DYE, 1);
    ItemMeta im = limeDye.getItemMeta();
    im.setDisplayName("§aActive");
    limeDye.setItemMeta(im);
    return limeDye;
  }

  /**
   * Placed under every icon by the constructor, so each modifier shows as off when the menu is
   * built.
   */
  public ItemStack off() {
    ItemStack grayDye = new ItemStack(Material.GRAY_DYE, 1);
    ItemMeta im = grayDye.getItemMeta();
    im.setDisplayName("§cNot Active");
    grayDye.setItemMeta(im);
    return grayDye;
  }

  public ItemStack placeholder() {
    ItemStack pane = new ItemStack(Material.RED_STAINED_GLASS_PANE, 1);
    ItemMeta im = pane.getItemMeta();
    // A single space gives the pane a blank tooltip instead of the item's default name.
    im.setDisplayName(" ");
    pane.setItemMeta(im);
    return pane;
  }
}
