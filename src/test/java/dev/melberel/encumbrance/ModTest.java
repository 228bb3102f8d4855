/*
 * Base for the mod's tests. A subclass's static block calls loadMod once, and before each test
 * defaults() deletes encumbrance.json, reloads the config so it holds the defaults, and maps
 * test:one_kpg to 1 kpg. Each test instance gets its own ServerLevel and Player. The helpers fill
 * slot 0, build block items and filled containers, run ticks, and read attributes and overlay
 * text.
 */
package dev.melberel.encumbrance;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeEach;

/** Loads the mod once per test JVM as NeoForge does; each test starts from the default config and a new player. */
abstract class ModTest {
    /** Weighs 1 kpg an item through a mass override. */
    static final Item ONE_KPG = new Item(Identifier.fromNamespaceAndPath("test", "one_kpg"));

    /** Called once by each test class, with the other mods that the host loads beside this one. */
    static void loadMod(String... otherMods) {
        // The other ids are marked before the constructor runs, so code that checks loaded mods
        // while the mod starts sees them; SableTest passes "sable" this way.
        for (String modId : otherMods) {
            ModList.get().markLoaded(modId);
        }
        ModList.get().markLoaded(Constants.MOD_ID);
        new EncumbranceNeoForge(BusBuilder.builder().build());
    }

    final ServerLevel level = new ServerLevel();
    Player player = new Player(level);
    EncumbranceConfig config;

    @BeforeEach
    void defaults() throws IOException {
        Files.deleteIfExists(FMLPaths.CONFIGDIR.get().resolve("encumbrance.json"));
        EncumbranceConfig.load();
        config = EncumbranceConfig.get();
        // Added after load() because reloading drops it; without it ONE_KPG, which is not a block,
        // would weigh nothing.
        config.massOverrides.put("test:one_kpg", 1.0);
    }

    static BlockItem block(String path, boolean solid) {
        return new BlockItem(new Block(Identifier.withDefaultNamespace(path), solid));
    }

    static ItemStack holding(BlockItem container, ItemStack... contents) {
        ItemStack stack = new ItemStack(container, 1);
        stack.set(DataComponents.CONTAINER, new ItemContainerContents(List.of(contents)));
        return stack;
    }

    void carry(int kpg) {
        // Replaces slot 0 on each call, so the load is exactly kpg, and carry(0) brings it to 0
        // kpg.
        player.getInventory().setItem(0, new ItemStack(ONE_KPG, kpg));
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.tick();
        }
    }

    double speed() {
        return player.getAttribute(Attributes.MOVEMENT_SPEED).getValue();
    }

    double jump() {
        return player.getAttribute(Attributes.JUMP_STRENGTH).getValue();
    }

    List<String> messages() {
        return player.getOverlayMessages().stream().map(Component::getString).toList();
    }
}
