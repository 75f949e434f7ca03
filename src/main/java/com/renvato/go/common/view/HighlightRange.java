/*
 * Holds one keyword match in a text: a label, a URL and the match's start and end offsets.
 */
package com.renvato.go.common.view;

public class HighlightRange {
    private String label;
    private String url;
    private String keyword;
    private int start;
    private int end;


    public int getEnd() {
        return end;
    }

    public String getUrl() {
        return url;
    }

    public int getStart() {
        return start;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The four-argument constructor sets end to start plus the keyword length, so this holds just
     * when the keyword is non-empty; "abc" at 5 gives end 8, valid.
     */
    public boolean isValid(){
        return (end > start) && (end - start == keyword.length());
    }
    public HighlightRange(String label, String url, String keyword, int start) {
        this.label = label;
        this.url = url;
        this.keyword = keyword;
        this.start = start;
        this.end = start + keyword.length();
    }

    public HighlightRange(){
    }

}
