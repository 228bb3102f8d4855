/*
 * Drives the tick handler through a test player. carry(n) loads n kpg into slot 0 and tick(n) runs
 * player ticks, and the tests then read the speed and jump attributes, health, exhaustion and
 * overlay text. The base values are 0.1 speed, 0.42 jump and 20 health. The tests step in amounts
 * that bring the running total of ticks to 1 and then to multiples of 10 before they check.
 */
package dev.melberel.encumbrance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class EncumbranceTest extends ModTest {
    static {
        loadMod();
    }

    @Test
    void aTierSlowsSpeedAndJumpUntilTheLoadDropsBelowIt() {
        carry(800);
        tick(1);
        // 800 kpg gives speed times 0.8 and jump times 0.96.
        assertEquals(0.1 * 0.8, speed(), 1e-9);
        assertEquals(0.42 * 0.96, jump(), 1e-9);
        // 383 kpg is below every slowing tier, so both attributes return exactly to their base
        // values.
        carry(383);
        tick(9);
        assertEquals(0.1, speed());
        assertEquals(0.42, jump());
    }

    @Test
    void tierChangesAreAnnouncedButNotTheFirstOne() {
        carry(400);
        tick(1);
        carry(800);
        tick(9);
        carry(400);
        tick(10);
        carry(0);
        tick(10);
        // The 400 kpg tier reached on the first tick gives no message. Each later change does,
        // back to 0 kpg included, coloured gold for Laden, yellow for Burdened and green for
        // Unburdened.
        assertEquals(List.of("Laden: carrying 800 kpg", "Burdened: carrying 400 kpg", "Unburdened: carrying 0 kpg"), messages());
        assertEquals(List.of(ChatFormatting.GOLD, ChatFormatting.YELLOW, ChatFormatting.GREEN),
                player.getOverlayMessages().stream().map(Component::getStyle).toList());
    }

    @Test
    void noMessagesWithTierMessagesOff() {
        config.tierMessages = false;
        carry(400);
        tick(1);
        carry(5000);
        tick(9);
        assertEquals(List.of(), messages());
    }

    @Test
    void creativeSpectatorAndDisabledAreExempt() {
        carry(2500);
        player.setCreative(true);
        tick(1);
        assertEquals(0.1, speed());
        player.setCreative(false);
        player.setSpectator(true);
        tick(9);
        assertEquals(0.1, speed());
        player.setSpectator(false);
        config.enabled = false;
        tick(10);
        assertEquals(0.1, speed());
        config.enabled = true;
        tick(10);
        // At 2500 kpg the speed factor is 0.55 once no exemption applies.
        assertEquals(0.1 * 0.55, speed(), 1e-9);
        player.setCreative(true);
        tick(1);
        assertEquals(0.1, speed());
        assertEquals(0.42, jump());
    }

    @Test
    void overburdenWarnsOnceAndHurtsEvery80Ticks() {
        carry(5000);
        // Tick 79 leaves health at 20 and tick 80 takes 1; the overburden message appears only
        // once across both damages.
        tick(79);
        assertEquals(20, player.getHealth());
        tick(1);
        assertEquals(19, player.getHealth());
        assertTrue(player.getLastDamageSource().is(EncumbranceHandler.OVERBURDENED));
        tick(80);
        assertEquals(18, player.getHealth());
        assertEquals(List.of("Overburdened! 5000 kpg is too much to carry"), messages());
    }

    @Test
    void difficultyLimitsOverburdenDamage() {
        // Peaceful deals no damage, easy stops at 10 health (11 to 10, 10 stays 10), normal stops
        // at 1, and hard can take the last point (1 to 0).
        assertEquals(20, healthAfterOneDamagePeriod(Difficulty.PEACEFUL, 20));
        assertEquals(10, healthAfterOneDamagePeriod(Difficulty.EASY, 11));
        assertEquals(10, healthAfterOneDamagePeriod(Difficulty.EASY, 10));
        assertEquals(1, healthAfterOneDamagePeriod(Difficulty.NORMAL, 2));
        assertEquals(1, healthAfterOneDamagePeriod(Difficulty.NORMAL, 1));
        assertEquals(0, healthAfterOneDamagePeriod(Difficulty.HARD, 1));
    }

    float healthAfterOneDamagePeriod(Difficulty difficulty, float health) {
        // A new player per call starts each difficulty's 80-tick count from zero on the shared
        // level.
        player = new Player(level);
        level.setDifficulty(difficulty);
        player.setHealth(health);
        carry(5000);
        tick(80);
        return player.getHealth();
    }

    @Test
    void noOverburdenWithOverburdenDamageOff() {
        config.overburdenDamage = false;
        carry(5000);
        tick(160);
        assertEquals(20, player.getHealth());
        assertEquals(List.of(), messages());
    }

    @Test
    void sprintingInATierCostsExtraHungerEachTickButNotWhileRiding() {
        carry(800);
        player.setSprinting(true);
        tick(10);
        // Ten ticks at 0.028 × 0.5 each give 0.14 exhaustion; riding adds none.
        assertEquals(10 * 0.028 * 0.5, player.getExhaustion(), 1e-6);
        player.setPassenger(true);
        tick(10);
        assertEquals(10 * 0.028 * 0.5, player.getExhaustion(), 1e-6);
    }
}
