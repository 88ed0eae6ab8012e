/*
 * Navigation directions from the health insurance screen to its details screen, carrying one
 * required Content under the key coverageContent. The constructor rejects null, and getArguments
 * packs the value into a Bundle for the navigation component. equals, hashCode and toString depend
 * only on the action id and the carried content.
 */
package app.ui.healthinsurance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import java.io.Serializable;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class HealthInsuranceDetailsAction implements NavDirections {
	/**
	 * Holds the single coverageContent entry; it is set in the constructor and read by each other
	 * method.
	 */
	public final HashMap arguments;

	public HealthInsuranceDetailsAction(Content coverageContent, DefaultConstructorMarker marker) {
		this.arguments = new HashMap<>();
		if (coverageContent == null) {
			throw new IllegalArgumentException("Argument \"coverageContent\" is marked as non-null but was passed a null value.");
		}
		this.arguments.put("coverageContent", coverageContent);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Bundle getArguments() {
		Bundle __result = new Bundle();
		if (this.arguments.containsKey("coverageContent")) {
			Content coverageContent = (Content) this.arguments.get("coverageContent");
			// Content's type decides the Bundle form: Parcelable is preferred, a null value also
			// takes this branch, Serializable is the fallback, and any other type throws.
			if (Parcelable.class.isAssignableFrom(Content.class) || coverageContent == null) {
				__result.putParcelable("coverageContent", (Parcelable) Parcelable.class.cast(coverageContent));
			} else if (Serializable.class.isAssignableFrom(Content.class)) {
				__result.putSerializable("coverageContent", (Serializable) Serializable.class.cast(coverageContent));
			} else {
				throw new UnsupportedOperationException(Content.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	public Content getCoverageContent() {
		return (Content) this.arguments.get("coverageContent");
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object object) {
		boolean equal = false;
		if (this == object) {
			return true;
		}
		// Requires an exact class match, so a subclass instance is never equal to this one.
		if (object != null && HealthInsuranceDetailsAction.class == object.getClass()) {
			HealthInsuranceDetailsAction that = (HealthInsuranceDetailsAction) object;
			if (this.arguments.containsKey("coverageContent") != that.arguments.containsKey("coverageContent")) {
				return false;
			}
			// Present contents are compared with equals; two null contents count as equal.
			if (getCoverageContent() != null) {
				if (getCoverageContent().equals(that.getCoverageContent())) {
					equal = true;
				}
				return equal;
			} else {
				if (that.getCoverageContent() == null) {
					equal = true;
				}
				return equal;
			}

		}
		return false;
	}

	@Override
	public int hashCode() {
		// Example: with null content this is (31 + 0) * 31 + actionId = 961 + actionId; a content
		// hash of 1 gives 992 + actionId.
		return ((31 + (getCoverageContent() != null ? getCoverageContent().hashCode() : 0)) * 31) + R.id.action_healthInsuranceFragment_to_healthInsuranceDetailsFragment;
	}

	@Override
	public String toString() {
		return "ActionHealthInsuranceFragmentToHealthInsuranceDetailsFragment(actionId=" + R.id.action_healthInsuranceFragment_to_healthInsuranceDetailsFragment + "){coverageContent=" + getCoverageContent() + "}";
	}

	@Override
	public int getActionId() {
		return R.id.action_healthInsuranceFragment_to_healthInsuranceDetailsFragment;
	}
}
