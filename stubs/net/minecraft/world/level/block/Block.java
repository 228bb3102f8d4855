// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Each block has only one state, unlike Minecraft blocks with properties.
 */
public class Block {
    private final Identifier id;
    private final boolean hasCollision;
    private final BlockState defaultState = new BlockState(this);

    public Block(Identifier id, boolean hasCollision) {
        this.id = id;
        this.hasCollision = hasCollision;
    }

    public Identifier id() {
        return id;
    }

    public boolean hasCollision() {
        return hasCollision;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
