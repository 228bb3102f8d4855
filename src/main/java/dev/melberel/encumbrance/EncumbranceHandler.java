package dev.melberel.encumbrance;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * Server-side encumbrance logic: tracks each player's weight tier and keeps the
 * generic movement speed and jump strength attribute modifiers in sync with it.
 */
public final class EncumbranceHandler {

    public static final Identifier SPEED_MODIFIER = Constants.id("encumbrance_speed");
    public static final Identifier JUMP_MODIFIER = Constants.id("encumbrance_jump");

    public static final ResourceKey<DamageType> OVERBURDENED =
            ResourceKey.create(Registries.DAMAGE_TYPE, Constants.id("overburdened"));

    /** Inventory is recalculated every 10 ticks (0.5 s). */
    private static final int RECALC_INTERVAL = 10;
    /** Vanilla sprinting exhaustion per game tick. */
    private static final float VANILLA_SPRINT_EXHAUSTION_PER_TICK = 0.028F;
    /** Overburdened players are hurt this often... */
    private static final int OVERBURDEN_DAMAGE_INTERVAL = 80;
    /** ...for half a heart. */
    private static final float OVERBURDEN_DAMAGE = 1.0F;

    /**
     * Weak keys let state go once the Player object is collected. A new Player object starts again
     * at tier -2.
     */
    private static final Map<Player, PlayerState> STATES = new WeakHashMap<>();

    private EncumbranceHandler() {}

    private static final class PlayerState {
        /** Cached tier index, or -1 for unburdened; -2 forces the next full recalculation. */
        int tier = -2;
        /** Cached effective weight in kpg. */
        double weight;
        /** True while carrying at least the configured overburden threshold. */
        boolean overburdened;
        /** Ticks since the last overburden damage tick. */
        int damageTimer;
    }

    public static void tick(Player player) {
        // Attributes, messages and damage are handled only on the server side.
        if (!(player.level() instanceof ServerLevel level)) {
            return;
        }
        EncumbranceConfig config = EncumbranceConfig.get();
        PlayerState state = STATES.computeIfAbsent(player, p -> new PlayerState());

        // Creative/spectator players are exempt; drop any modifier
        // left over from a mode switch or a reload.
        if (!config.enabled || player.isCreative() || player.isSpectator()) {
            // Tier -1 marks modifiers as removed, so repeated exempt ticks skip the attribute
            // calls. On leaving exemption, the next recalculation waits for the interval, and a
            // tier reached then is announced.
            if (state.tier != -1) {
                removeModifiers(player);
                state.tier = -1;
                state.weight = 0;
            }
            state.overburdened = false;
            state.damageTimer = 0;
            return;
        }

        // -2 recalculates on the first tick. After that, every 10 ticks, counted from the player's
        // own tickCount.
        if (state.tier == -2 || player.tickCount % RECALC_INTERVAL == 0) {
            double weight = WeightCalculator.effectiveWeight(player);
            int tier = tierFor(weight, config);
            int previous = state.tier;
            state.weight = weight;
            state.tier = tier;
            // Runs on each recalculation. setModifier returns early when the amount is unchanged.
            applyModifiers(player, tier < 0 ? null : config.tiers.get(tier));

            // The first calculation (previous -2) sends no message, so joining announces nothing.
            // -1 is below every index, so leaving unburdened counts as heavier.
            if (previous != -2 && previous != tier && config.tierMessages) {
                sendTierMessage(player, tier < 0 ? null : config.tiers.get(tier), weight, tier > previous);
            }

            // The warning is sent only on the transition into overburdened.
            boolean overburdened = config.overburdenDamage && weight >= config.overburdenDamageThresholdKpg;
            if (overburdened && !state.overburdened && config.tierMessages) {
                player.sendOverlayMessage(Component.translatable(
                        "message.encumbrance.overburdened", TooltipHandler.format(weight)
                ).withStyle(ChatFormatting.RED));
            }
            if (!overburdened) {
                // Previously overburdened players get a full period of grace (and the
                // message above) on re-crossing the threshold.
                state.damageTimer = 0;
            }
            state.overburdened = overburdened;
        }

        // Runs every tick, so damageTimer counts real ticks: 80 ticks is 4 s between hits.
        if (state.overburdened) {
            tickOverburdenDamage(level, player, state);
        }

        // Extra exhaustion while sprinting on foot, scaled by the tier's bonus.
        if (state.tier >= 0 && state.tier < config.tiers.size() && player.isSprinting() && !player.isPassenger()) {
            double bonus = config.tiers.get(state.tier).sprintHungerBonus;
            if (bonus > 0) {
                // E.g. bonus 1.5 adds 0.028 × 1.5 = 0.042 exhaustion per sprinting tick.
                player.causeFoodExhaustion((float) (VANILLA_SPRINT_EXHAUSTION_PER_TICK * bonus));
            }
        }
    }

    /** Periodic damage while overburdened, limited by difficulty like vanilla starvation. */
    private static void tickOverburdenDamage(ServerLevel level, Player player, PlayerState state) {
        // Pre-increment: the first hit lands on the 80th overburdened tick, not at once.
        if (++state.damageTimer < OVERBURDEN_DAMAGE_INTERVAL) {
            return;
        }
        state.damageTimer = 0;

        // Starvation-style rules: peaceful never hurts, easy stops at half health,
        // normal stops at half a heart, hard always hurts.
        boolean allowed = switch (level.getDifficulty()) {
            case PEACEFUL -> false;
            case EASY -> player.getHealth() > 10;
            case NORMAL -> player.getHealth() > 1;
            case HARD -> true;
        };
        if (!allowed) {
            return;
        }

        // Throws if the overburdened damage type is not present in the registry.
        DamageSource source = new DamageSource(
                level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(OVERBURDENED)
        );
        player.hurtServer(level, source, OVERBURDEN_DAMAGE);
    }

    /** The heaviest tier whose threshold the weight reaches, or -1 if unburdened. */
    public static int tierFor(double weight, EncumbranceConfig config) {
        // No early break: with ascending thresholds the last match is the heaviest. Equal to a
        // threshold counts as reaching it. With the defaults, 800 kpg gives index 1, "laden".
        int tier = -1;
        for (int i = 0; i < config.tiers.size(); i++) {
            if (weight >= config.tiers.get(i).thresholdKpg) {
                tier = i;
            }
        }
        return tier;
    }

    private static void applyModifiers(Player player, EncumbranceConfig.Tier tier) {
        // Capped again here as well as in sanitize.
        double speed = tier == null ? 0 : Math.min(tier.speedPenalty, EncumbranceConfig.MAX_SPEED_PENALTY);
        double jump = tier == null ? 0 : Math.min(tier.jumpPenalty, EncumbranceConfig.MAX_JUMP_PENALTY);
        // ADD_MULTIPLIED_TOTAL scales the final value by (1 + amount). For example, -0.30 leaves
        // 70% speed.
        setModifier(player, Attributes.MOVEMENT_SPEED, SPEED_MODIFIER, -speed);
        setModifier(player, Attributes.JUMP_STRENGTH, JUMP_MODIFIER, -jump);
    }

    private static void removeModifiers(Player player) {
        setModifier(player, Attributes.MOVEMENT_SPEED, SPEED_MODIFIER, 0);
        setModifier(player, Attributes.JUMP_STRENGTH, JUMP_MODIFIER, 0);
    }

    /** Idempotent modifier set, so unchanged values never dirty the attribute. */
    private static void setModifier(Player player, Holder<Attribute> attribute, Identifier id, double amount) {
        AttributeInstance instance = player.getAttribute(attribute);
        if (instance == null) {
            return;
        }
        AttributeModifier current = instance.getModifier(id);
        // Exact double comparison holds because the same computed value is reapplied each time.
        if (current != null && current.amount() == amount) {
            return;
        }
        // Remove before adding, since the id may only appear once on the instance. An amount of 0
        // leaves it removed. Transient modifiers are not saved with the player.
        instance.removeModifier(id);
        if (amount != 0) {
            instance.addTransientModifier(new AttributeModifier(id, amount, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
    }

    private static void sendTierMessage(Player player, EncumbranceConfig.Tier tier, double weight, boolean heavier) {
        String kpg = TooltipHandler.format(weight);
        Component message;
        if (tier == null) {
            message = Component.translatable("message.encumbrance.unburdened", kpg).withStyle(ChatFormatting.GREEN);
        } else {
            Component name = Component.translatableWithFallback(
                    "encumbrance.tier." + tier.name,
                    tier.name
            );
            message = Component.translatable("message.encumbrance.tier", name, kpg)
                    .withStyle(heavier ? ChatFormatting.GOLD : ChatFormatting.YELLOW);
        }
        player.sendOverlayMessage(message);
    }
}
