package scriptbuilder.gui.drawers;

import java.awt.Graphics;

import javax.swing.JSlider;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalSliderUI;

/**
 * A slider over a range: its value is the lower end and the model's extent
 * reaches to the upper value.
 */
public class RangeSlider extends JSlider {

    public RangeSlider(int min, int max) {
        super(min, max);
    }

    /**
     * The extent is stored relative to the value, so set the value first. With value 10,
     * setUpperValue(25) gives extent 15; moving the value later moves the upper end with it.
     */
    public void setUpperValue(int value) {
        setExtent(value - getValue());
    }

    @Override
    public void updateUI() {
        // Always installs the Metal-based range UI, whatever the current look and feel.
        setUI(new RangeSliderUI());
    }

    /**
     * Paints the track, then the span from the value to the upper value on it.
     */
    private static class RangeSliderUI extends MetalSliderUI {

        @Override
        public void paintTrack(Graphics g) {
            super.paintTrack(g);
            int from = xPositionForValue(slider.getValue());
            int to = xPositionForValue(slider.getValue() + slider.getExtent());
            g.setColor(MetalLookAndFeel.getPrimaryControlDarkShadow());
            // The span is a track-wide bar whose bottom row is this y. Positions come from
            // xPositionForValue, so only the horizontal orientation is drawn.
            int bottom = trackRect.y + trackRect.height - 1 - getThumbOverhang();
            g.fillRect(from, bottom - getTrackWidth() + 1, to - from, getTrackWidth());
        }
    }
}
