/*
 * Declares what each side of a dual component must offer: adding and removing elements singly or
 * by Vector, reading all or selected elements, size, enabled state.
 */
package lanneria.gui;

import java.util.Vector;

/**
 * Interface for all the custom dual components.
 */
public interface EDualInterface {
void add( Object obj);
void addAll( Vector v);
Vector getAllElements();
Object getComponent();
Vector getSelectedElements();
Object getSelectedValue();
int getsize();
boolean isEnabled();
void remove( int i);
void remove( Object obj);
void removeAll( Vector v);
void removeAllElements();
void setEnabled(boolean b);
}
