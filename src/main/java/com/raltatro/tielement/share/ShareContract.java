package com.raltatro.tielement.share;

/**
 * Marker interface implemented by the share presenter.
 */
interface ShareContract
{
}
