/*
 * Holds five colours parsed from a "key:value;" style string. The button colours fall back to the
 * page background and text colour when they are not given.
 */
package com.fenvevo.gen;

public class PageStyle {
    /**
     * Example: "background:#fff;color:#333" sets background "#fff", color "#333", btnBackground
     * "#fff" and btnText "#333", with border left null. Unknown keys are ignored, and later
     * duplicates win. A value is cut at its second colon. A known key with no colon throws
     * ArrayIndexOutOfBoundsException.
     */
    public PageStyle(String css) {
        String[] split = css.split(";");
        for (String s : split) {
            String[] pair = s.split(":");
            if ("background".equals(pair[0])) background = pair[1];
            if ("color".equals(pair[0])) color = pair[1];
            if ("border".equals(pair[0])) border = pair[1];
            if ("btnBackground".equals(pair[0])) btnBackground = pair[1];
            if ("btnText".equals(pair[0])) btnText = pair[1];
        }
        // These fallbacks run after parsing, so an explicit button value always takes precedence.
        if (btnText == null) {
            btnText = color;
        }
        if (btnBackground == null) {
            btnBackground = background;
        }
    }

    public String background, color, border;
    public String btnBackground, btnText;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBorder() {
        return border;
    }

    public void setBorder(String border) {
        this.border = border;
    }

    public String getBtnBackground() {
        return btnBackground;
    }

    public void setBtnBackground(String btnBackground) {
        this.btnBackground = btnBackground;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }
}
