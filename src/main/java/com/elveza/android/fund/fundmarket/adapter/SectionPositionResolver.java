/*
 * Maps a section head string to a list position by looking it up in the adapter's sectionIndex. It
 * returns 0 when the map is null or lacks the key, so an unknown letter scrolls to the top.
 * AlphabetSectionAdapter creates one as its indexer.
 */
package com.elveza.android.fund.fundmarket.adapter;

import com.elveza.android.fund.ui.sectionlist.LetterSectionIndexer;

class SectionPositionResolver implements LetterSectionIndexer {
    final AlphabetSectionAdapter adapter;

    SectionPositionResolver(AlphabetSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getPositionForLetter(String head) {
        if (adapter.sectionIndex != null && adapter.sectionIndex.containsKey(head)) {
            return (Integer)adapter.sectionIndex.get(head);
        } else {
            return 0;
        }
    }
}
