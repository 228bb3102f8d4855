// Stand-in for Sable, the physics mod of Create Aeronautics, so that the mod's Sable support runs here.
package dev.ryanhcode.sable.mixinterface.block_properties;

import dev.ryanhcode.sable.physics.config.block_properties.PhysicsBlockPropertyTypes.PropertyType;

/** What Sable mixes into BlockState. */
public interface BlockStateExtension {
    <T> T sable$getProperty(PropertyType<T> type);
}
