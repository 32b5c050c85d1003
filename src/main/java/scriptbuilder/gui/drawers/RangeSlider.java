package scriptbuilder.gui.drawers;

import javax.swing.JSlider;

/**
 * A slider over a range: its value is the lower end and the model's extent
 * reaches to the upper value.
 */
public class RangeSlider extends JSlider {

    public RangeSlider(int min, int max) {
        super(min, max);
    }

    public void setUpperValue(int value) {
        setExtent(value - getValue());
    }
}
