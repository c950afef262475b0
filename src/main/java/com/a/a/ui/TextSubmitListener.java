/*
 * Receives confirmed text together with the prompt mode it was entered under.
 */
package com.a.a.ui;

public interface TextSubmitListener
{
    public void onSubmit(String text, int mode);
}
