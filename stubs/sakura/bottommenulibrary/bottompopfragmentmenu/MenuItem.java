package sakura.bottommenulibrary.bottompopfragmentmenu;

/**
 * Stand-in for bottompopfragmentmenu's MenuItem (not served by the registry): one entry of a
 * BottomMenuFragment, shown by its text.
 */
public class MenuItem {
    private final String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
