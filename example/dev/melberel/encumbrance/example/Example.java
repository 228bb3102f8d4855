/*
 * Runs the mod outside the game to show its effect. It marks the mod loaded and builds
 * EncumbranceNeoForge on a new event bus, as the loader would, then fills a player's inventory
 * over six steps. After each step it ticks the player 100 times and prints speed, jump, health and
 * that step's overlay messages. Last it prints three tooltips.
 */
package dev.melberel.encumbrance.example;

import dev.melberel.encumbrance.Constants;
import dev.melberel.encumbrance.EncumbranceNeoForge;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModList;

/** Plays the game's part: loads the mod as NeoForge does, loads a player up in steps and prints what they see. */
public final class Example {
    public static void main(String[] args) {
        // Component.getString looks keys up in the language files of the mods in ModList, so
        // without this mark the printed lines would show keys.
        ModList.get().markLoaded(Constants.MOD_ID);
        new EncumbranceNeoForge(BusBuilder.builder().build());

        Player player = new Player(new ServerLevel());
        BlockItem obsidian = blockItem("obsidian");
        BlockItem bedrock = blockItem("bedrock");
        int slot = 0;
        for (int step = 1; step <= 6; step++) {
            // Two stacks of obsidian a step, then one bedrock at a time.
            for (int i = 0; i < (step <= 3 ? 2 : 1); i++) {
                player.getInventory().setItem(slot++, step <= 3 ? new ItemStack(obsidian, 64) : new ItemStack(bedrock, 1));
            }
            // Remembering the count lets the print below skip messages from earlier steps.
            int seen = player.getOverlayMessages().size();
            for (int tick = 0; tick < 100; tick++) {
                player.tick();
            }
            System.out.printf("%n%d slots filled: speed %.4f, jump %.4f, health %.0f%n", slot,
                    player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(),
                    player.getAttribute(Attributes.JUMP_STRENGTH).getValue(), player.getHealth());
            player.getOverlayMessages().stream().skip(seen).forEach(m -> System.out.println("  overlay: " + m.getString()));
        }

        ItemStack chest = new ItemStack(blockItem("chest"), 1);
        chest.set(DataComponents.CONTAINER, new ItemContainerContents(List.of(new ItemStack(obsidian, 10))));
        printTooltip("one obsidian", new ItemStack(obsidian, 1));
        printTooltip("64 oak planks", new ItemStack(blockItem("oak_planks"), 64));
        printTooltip("a chest holding 10 obsidian", chest);
    }

    private static BlockItem blockItem(String path) {
        // Solid, so these blocks get their full mass rather than the non-solid fraction.
        return new BlockItem(new Block(Identifier.withDefaultNamespace(path), true));
    }

    private static void printTooltip(String what, ItemStack stack) {
        System.out.println("\nTooltip of " + what + ":");
        for (Component line : stack.getTooltipLines()) {
            System.out.println("  " + line.getString());
        }
    }
}
