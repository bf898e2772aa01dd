/*
 * Timer task that advances the menu canvas's tick count and repaints it.
 */
package app;

import java.util.TimerTask;

final class TickTask extends TimerTask {

    public MainMenuCanvas canvas;

    public TickTask(MainMenuCanvas canvas) {

        this.canvas = canvas;

    }

    public final void run() {

        canvas.tick();
        canvas.repaint();

    }
}
