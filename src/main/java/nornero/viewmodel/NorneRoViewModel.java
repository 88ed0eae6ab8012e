/*
 * Holds the display fields of one Content for the NorneRo detail screen, each in its own LiveData.
 * The constructor fills the text fields and the example list once from the Content, stripping HTML
 * from title and prerequisite only. The flag LiveData start empty, except showHotline, which
 * starts at false.
 */
package nornero.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.text.TextHelper;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.model.ExampleContent;

import java.util.List;

public final class NorneRoViewModel extends ViewModel {

    public final Content content;
    public final MutableLiveData<Boolean> gotoBookClaim =  new MutableLiveData<>();
    public final MutableLiveData<Boolean> showHotline =  new MutableLiveData(false);
    public final MutableLiveData<Boolean> showError =  new MutableLiveData<>();
    public final MutableLiveData<String> title =  new MutableLiveData<>();
    public final MutableLiveData<List<ExampleContent>> examples =  new MutableLiveData<>();
    public final MutableLiveData<String> description =  new MutableLiveData<>();
    public final MutableLiveData<String> examplesTitle =  new MutableLiveData<>();
    public final MutableLiveData<String> prerequisite =  new MutableLiveData<>();

    public NorneRoViewModel(Content content) {
        // Content and its examples must be non-null; getExamples is called twice, so a null
        // examples object throws here.
        this.content = content;

        title.setValue(TextHelper.INSTANCE.stripHtml(content.getFieldTitle()));
        description.setValue(content.getFieldDescription());
        examplesTitle.setValue(content.getExamples().getTitle());
        prerequisite.setValue(TextHelper.INSTANCE.stripHtml(content.getFieldPrerequisite()));
        examples.setValue(content.getExamples().getContent());
    }
}
