/*
 * NeoForge entry point: runs shared init, then routes player ticks and item tooltips on the game
 * event bus to the encumbrance and tooltip handlers.
 */
package dev.melberel.encumbrance;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@Mod(Constants.MOD_ID)
public class EncumbranceNeoForge {

    public EncumbranceNeoForge(IEventBus modBus) {
        // Runs before the listeners are added, so the first tick or tooltip already sees the
        // sanitized config.
        CommonClass.init();
        NeoForge.EVENT_BUS.addListener(PlayerTickEvent.Post.class, event -> EncumbranceHandler.tick(event.getEntity()));
        NeoForge.EVENT_BUS.addListener(ItemTooltipEvent.class, event -> TooltipHandler.appendTooltip(event.getItemStack(), event.getToolTip()));
    }
}
