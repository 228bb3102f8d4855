// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.level.block.state;

import dev.ryanhcode.sable.mixinterface.block_properties.BlockStateExtension;
import dev.ryanhcode.sable.physics.config.block_properties.PhysicsBlockPropertyTypes.PropertyType;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Implements what Sable mixes into it, as in a game with Sable installed. */
public class BlockState implements BlockStateExtension {
    /** Block ids of each tag, merged from every data/<namespace>/tags/block/<path>.json on the class path. */
    private static final Map<TagKey<Block>, Set<String>> TAGS = new ConcurrentHashMap<>();

    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public boolean is(TagKey<Block> tag) {
        return TAGS.computeIfAbsent(tag, t -> {
            Set<String> ids = new HashSet<>();
            GsonHelper.readResources("data/" + t.location().namespace() + "/tags/" + t.registry().identifier().path()
                    + "/" + t.location().path() + ".json").forEach(json ->
                    json.getAsJsonArray("values").forEach(value -> ids.add(value.getAsString())));
            return ids;
        }).contains(block.id().toString());
    }

    public VoxelShape getCollisionShape(EmptyBlockGetter level, BlockPos pos) {
        return new VoxelShape(!block.hasCollision());
    }

    @Override
    public <T> T sable$getProperty(PropertyType<T> type) {
        return type.valueOf(block);
    }
}
