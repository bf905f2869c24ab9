/*
 * Empty interface that UnbindPresenter implements.
 */
package com.raltatro.tielement.ui.unbind;

interface UnbindContract {

}
