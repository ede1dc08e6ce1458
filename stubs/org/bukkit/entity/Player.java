// Stand-in (stubs/) for a Bukkit player. What its client would show is kept here and printed.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
  private final String name;
  private final PlayerInventory inventory;
  private Location location;
  private double health = 20;
  private int foodLevel = 20;
  private int level;
  private float exp;

  /** The client's screen: chat lines, titles and components in order, the open inventory, the sidebar. */
  public final List<String> received = new ArrayList<>();
  public Inventory open;
  public String sidebarTitle;
  public List<String> sidebar;

  public Player(String name, Location location) {
    super(EntityType.PLAYER);
    this.name = name;
    this.location = location;
    inventory = new PlayerInventory(name);
    open = inventory;
  }

  private void show(String line) {
    received.add(line);
    System.out.println(name + " < " + line);
  }

  @Override
  public void sendMessage(String message) {
    show(message);
  }

  public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
    show("title: " + title + " / " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + ")");
  }

  public Spigot spigot() {
    return new Spigot();
  }

  public class Spigot {
    public void sendMessage(BaseComponent component) {
      String line = component.toPlainText();
      if (component.getHoverEvent() != null) {
        Text hover = (Text) component.getHoverEvent().getContents().get(0);
        line += " [hover: " + BaseComponent.toPlainText((BaseComponent[]) hover.getValue()) + "]";
      }
      if (component.getClickEvent() != null) {
        line += " [link: " + component.getClickEvent().getValue() + "]";
      }
      show(line);
    }
  }

  public void openInventory(Inventory inventory) {
    open = inventory;
    show("opened " + inventory);
  }

  public String getName() {
    return name;
  }

  public UUID getUniqueId() {
    // Built from the name's bytes alone; on a Bukkit server the player's UUID comes from their
    // profile.
    return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
  }

  public World getWorld() {
    return location.getWorld();
  }

  public Location getLocation() {
    return location;
  }

  public void teleport(Location location) {
    this.location = location;
  }

  public double getHealth() {
    return health;
  }

  /**
   * Any value is stored here; Bukkit throws IllegalArgumentException for health below 0 or above
   * the player's maximum.
   */
  public void setHealth(double health) {
    this.health = health;
  }

  public int getFoodLevel() {
    return foodLevel;
  }

  public void setFoodLevel(int foodLevel) {
    this.foodLevel = foodLevel;
  }

  public PlayerInventory getInventory() {
    return inventory;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public float getExp() {
    return exp;
  }

  public void setExp(float exp) {
    this.exp = exp;
  }
}
