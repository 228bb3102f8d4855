// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.item;

public record ItemStackTemplate(Item item, int count) {
    public ItemStack create() {
        return new ItemStack(item, count);
    }
}
