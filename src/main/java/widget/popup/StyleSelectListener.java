/*
 * Callback for a picked gallery item, given its zero-based position in the order the items were
 * added.
 */
package widget.popup;

/**
 * Hears which style of a StyleGallery was picked, by its position in the order added.
 */
public interface StyleSelectListener {

	void onSelect(int position);
}
