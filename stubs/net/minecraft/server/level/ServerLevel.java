// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.server.level;

import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private Difficulty difficulty = Difficulty.NORMAL;

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }
}
