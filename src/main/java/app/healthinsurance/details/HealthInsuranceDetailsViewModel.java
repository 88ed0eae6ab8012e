/*
 * Holds the state of the details screen for one Content. The constructor derives every display
 * value once and pushes it into LiveData that the fragment's observer classes watch. gotoWeb and
 * gotoConsent start empty and work as one-shot triggers: the navigation observers reset them to
 * false after handling them.
 */
package app.healthinsurance.details;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.model.ExampleContent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.text.TextHelper;

import kotlin.text.StringsKt;

import java.util.List;

public final class HealthInsuranceDetailsViewModel extends ViewModel {

    public final Content content;

    /**
     * When set to true, WebNavigationObserver opens the web screen or sends the user to the
     * consent screen first.
     */
    public final MutableLiveData<Boolean> gotoWeb;

    /**
     * Starts at FALSE and is then overwritten in the constructor from the coverage code.
     */
    public final MutableLiveData<Boolean> isHotlineCoverage;

    /**
     * WebNavigationObserver sets this to true, and ConsentNavigationObserver clears it after it
     * navigates.
     */
    public final MutableLiveData<Boolean> gotoConsent;

    public final MutableLiveData<String> title;

    public final MutableLiveData<List<ExampleContent>> exampleContents;

    public final MutableLiveData<String> description;

    public final MutableLiveData<String> examplesTitle;

    public final MutableLiveData<String> prerequisite;


    /**
     * content and its examples must be non-null, because both are dereferenced here. HTML is
     * stripped from the title and prerequisite, but the description is passed through unchanged.
     * setValue must run on the main thread, so this view model must be created there. The code
     * match ignores case, so "c13" also counts as hotline coverage, and a null code gives false.
     */
    public HealthInsuranceDetailsViewModel(Content content) {
        super();
        this.content = content;
        this.gotoWeb = new MutableLiveData<>();
        this.isHotlineCoverage = new MutableLiveData<>(Boolean.FALSE);
        this.gotoConsent = new MutableLiveData<>();
        this.title = new MutableLiveData<>();
        this.exampleContents = new MutableLiveData<>();
        this.description = new MutableLiveData<>();
        this.examplesTitle = new MutableLiveData<>();
        this.prerequisite = new MutableLiveData<>();
        TextHelper textHelper = TextHelper.INSTANCE;
        this.title.setValue(textHelper.stripHtml(content.getFieldTitle()));
        this.description.setValue(content.getFieldDescription());
        this.examplesTitle.setValue(content.getExamples().getTitle());
        this.prerequisite.setValue(textHelper.stripHtml(content.getFieldPrerequisite()));
        this.exampleContents.setValue(content.getExamples().getContent());
        // Coverage codes C12 and C13 lead to the medical hotline
        this.isHotlineCoverage.setValue(Boolean.valueOf(StringsKt.equals(content.getFieldCode(), "C12", true) || StringsKt.equals(content.getFieldCode(), "C13", true)));
    }

}
