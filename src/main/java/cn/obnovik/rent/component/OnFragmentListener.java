/*
 * Single-method callback that passes one integer position to its implementer.
 */
package cn.obnovik.rent.component;

public interface OnFragmentListener {
    void handler(int position);
}
