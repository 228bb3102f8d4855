// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    CHEST(38);

    /** The player's inventory slot that holds it. */
    public final int index;

    EquipmentSlot(int index) {
        this.index = index;
    }
}
