// Stand-in (stubs/) for Bukkit's materials: the ones the plug-in names, and blocks and items to try it with.
package org.bukkit;

public enum Material {
  AIR, STONE, COBBLESTONE, GRASS, WHITE_CARPET, IRON_ORE, GOLD_ORE, IRON_INGOT, GOLD_INGOT,
  IRON_SWORD, IRON_PICKAXE, GOLDEN_APPLE, MUSHROOM_STEW, GLASS_BOTTLE, LEATHER_BOOTS, IRON_BOOTS,
  LIME_DYE, GRAY_DYE, RED_STAINED_GLASS_PANE
}
