package app.insurance.coverage;

import g.p.a0;
import g.p.b0;

public final class NorneRoSubViewModelFactory implements b0.b_2 {
    public final String content;

    public NorneRoSubViewModelFactory(final String content) {
        this.content = content;
    }

    /**
     * Only NorneRoSubViewModel or one of its supertypes can be built; any other class
     * throws IllegalArgumentException.
     */
    @Override
    public <T extends a0> T a(final Class<T> modelClass) {
        if (modelClass.isAssignableFrom(NorneRoSubViewModel.class)) {
            return (T) new NorneRoSubViewModel(this.content);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
