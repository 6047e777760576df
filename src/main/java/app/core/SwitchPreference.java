package app.core;

import android.widget.CompoundButton;

import java.util.List;

/** A switch row: its widget and the items listed under it. */
public class SwitchPreference {
    public CompoundButton widget;
    public List items;
}
