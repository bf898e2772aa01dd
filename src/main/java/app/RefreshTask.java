/*
 * Timer task that repaints the level state, advances its timer by 10 and runs its ad check.
 */
package app;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {

    public LevelState game;

    public RefreshTask(LevelState game) {

        this.game = game;

    }

    public final void run() {

        game.repaint();
        game.tickTimer(10);
        game.checkAds();

    }

}
