// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MOVEMENT_SPEED = Holder.direct(new Attribute(0.1));
    public static final Holder<Attribute> JUMP_STRENGTH = Holder.direct(new Attribute(0.42));

    private Attributes() {}
}
