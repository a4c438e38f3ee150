/*
 * Holds one list entry: four text fields, two int codes (type, order), a color int and a checked
 * flag. The constructor fills every field except checked, which starts false. Getters and setters
 * cover only some fields, but all fields are public, so callers can also use them directly.
 */
package app.model2;

public class LockItem {

    public String title;
    public String summary;
    public int color;
    public String subtitle;
    public int type;
    public String action;
    public int order;
    /**
     * Only setChecked changes this after construction, and there is no getter, so readers use the
     * field directly.
     */
    public boolean checked = false;

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * The parameter order differs from the field order: ints first, then title, summary, action,
     * subtitle. Four adjacent String parameters means a swapped argument still compiles.
     */
    public LockItem(int type, int order, int color, String title, String summary, String action, String subtitle) {
        this.type = type;
        this.order = order;
        this.color = color;
        this.title = title;
        this.summary = summary;
        this.action = action;
        this.subtitle = subtitle;
    }

    public int getColor() {
        return color;
    }

    public String getAction() {
        return action;
    }

    public String getSummary() {
        return summary;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
