package app.ui.login;

/**
 * Holds no state. The ActionLoginFragmentToConsentFragment constructor takes one as its last
 * argument and never reads it.
 */
public class ConsentNavArgs{

    public ConsentNavArgs(){

    }
}
