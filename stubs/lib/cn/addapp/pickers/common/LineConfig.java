/* Stand-in for the pickers library's LineConfig (cn.addapp.pickers): the colour and alpha of the divider lines. */
package cn.addapp.pickers.common;

public class LineConfig {
    private int color;
    private int alpha;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getColor() {
        return (alpha << 24) | (color & 0x00FFFFFF);
    }
}
