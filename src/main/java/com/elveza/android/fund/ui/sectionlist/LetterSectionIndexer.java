package com.elveza.android.fund.ui.sectionlist;

/**
 * Finds the list position where the section of a letter starts.
 */
public interface LetterSectionIndexer {

    int getPositionForLetter(String letter);
}
