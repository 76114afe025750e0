// Stand-in for amberhome MaterialDialogs (builder): builds the dialog over an android AlertDialog
package de.amberhome.materialdialogs;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Setters only store values in package fields for MaterialDialogWrapper.show to read;
 * ItemsCallbackMultiChoice sizes its checked array from the current items, so indices passed
 * before Items, or out of range, are dropped.
 */
public class MaterialDialogBuilderWrapper {
    BA ba;
    String eventName;
    Object tag;
    CharSequence title, content, positive, neutral;
    CharSequence[] items;
    int singleChoice = -1;
    boolean[] multiChoice;
    boolean alwaysCallMulti;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public MaterialDialogBuilderWrapper Tag(Object tag) { this.tag = tag; return this; }

    public MaterialDialogBuilderWrapper Title(CharSequence title) { this.title = title; return this; }

    public MaterialDialogBuilderWrapper Content(CharSequence content) { this.content = content; return this; }

    public MaterialDialogBuilderWrapper Items(CharSequence[] items) { this.items = items; return this; }

    public MaterialDialogBuilderWrapper PositiveText(CharSequence text) { positive = text; return this; }

    public MaterialDialogBuilderWrapper NeutralText(CharSequence text) { neutral = text; return this; }

    public MaterialDialogBuilderWrapper ItemsCallbackSingleChoice(int selectedIndex) { singleChoice = selectedIndex; return this; }

    public MaterialDialogBuilderWrapper ItemsCallbackMultiChoice(List selectedIndices) {
        multiChoice = new boolean[items == null ? 0 : items.length];
        for (int i = 0; selectedIndices != null && selectedIndices.IsInitialized() && i < selectedIndices.getSize(); i++) {
            int k = (int) BA.ObjectToNumber(selectedIndices.Get(i));
            if (k >= 0 && k < multiChoice.length) multiChoice[k] = true;
        }
        return this;
    }

    public MaterialDialogBuilderWrapper AlwaysCallMultiChoiceCallback() { alwaysCallMulti = true; return this; }

    public MaterialDialogWrapper Show() {
        MaterialDialogWrapper w = new MaterialDialogWrapper();
        w.show(this);
        return w;
    }
}
