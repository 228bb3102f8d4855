// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Health, exhaustion and the state flags are plain fields that callers read and set directly.
 */
public class Player {
    public int tickCount;
    public final AbstractContainerMenu containerMenu = new AbstractContainerMenu();

    private final Level level;
    private final Inventory inventory = new Inventory();
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final List<Component> overlayMessages = new ArrayList<>();
    private boolean creative;
    private boolean spectator;
    private boolean sprinting;
    private boolean passenger;
    private float health = 20;
    private float exhaustion;
    private DamageSource lastDamageSource;

    public Player(Level level) {
        this.level = level;
    }

    /** One game tick: the player's own, then the event the mods listen to. */
    public void tick() {
        // Unlike Minecraft, no Pre tick event is posted before this one.
        tickCount++;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    public Level level() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(slot.index);
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a.value().defaultValue()));
    }

    public boolean isCreative() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isPassenger() {
        return passenger;
    }

    public void setPassenger(boolean passenger) {
        this.passenger = passenger;
    }

    /** Text shown above the hotbar; kept in order so that it can be read. */
    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
    }

    public List<Component> getOverlayMessages() {
        return overlayMessages;
    }

    public void causeFoodExhaustion(float amount) {
        // Minecraft adds nothing while the player is invulnerable and caps exhaustion at 40; this
        // stub always adds.
        exhaustion += amount;
    }

    public float getExhaustion() {
        return exhaustion;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // Minecraft clamps health to between zero and max health; this stub stores any value.
        this.health = health;
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Minecraft also applies armour and invulnerability time and may return false; this stub
        // always returns true.
        health = Math.max(0, health - amount);
        lastDamageSource = source;
        return true;
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }
}
