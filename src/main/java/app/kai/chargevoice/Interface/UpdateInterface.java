/*
 * Callback that hands a single integer to a UI that should refresh.
 */
package app.kai.chargevoice.Interface;

public interface UpdateInterface {

    void refreshUI(int val);
}
