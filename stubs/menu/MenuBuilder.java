// Stand-in for androidx.appcompat's MenuBuilder: the menu handed to menu callbacks.
package menu;

public class MenuBuilder {
}
