package com.samsung.milk.milkvideo.fragments;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.samsung.milk.milkvideo.analytics.BufferingTracker;
import com.samsung.milk.milkvideo.fragments.listeners.VideoOnAudioFocusChangeListener;
import com.samsung.milk.milkvideo.services.NachosBus;
import com.samsung.milk.milkvideo.services.ScreenAttributesService;
import com.samsung.milk.milkvideo.utils.BandwidthDetector;
import com.samsung.milk.milkvideo.utils.TimeService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of {@link com.samsung.milk.milkvideo.fragments.DefaultVideoPlayerFragment}.
 * Injecting members may be more efficient than injecting their dependent values
 * directly. In this case the dependent values are not constructed unless they
 * are necessary, and the same values can be used with multiple instances.
 * This class is automatically generated. Edits will be lost.
 */
public final class DefaultVideoPlayerFragment$$InjectAdapter
        extends Binding<DefaultVideoPlayerFragment>
        implements MembersInjector<DefaultVideoPlayerFragment>, Provider<DefaultVideoPlayerFragment> {
    private Binding<TimeService> timeService;
    private Binding<AudioManager> audioManager;
    private Binding<MediaPlayer> defaultPlayer;
    private Binding<NachosBus> eventBus;
    private Binding<BufferingTracker> bufferingTracker;
    private Binding<VideoOnAudioFocusChangeListener> afChangeListener;
    private Binding<BandwidthDetector> bandwidthDetector;
    private Binding<ScreenAttributesService> screenAttributesService;
    private Binding<BaseVideoPlayerFragment> supertype;

    public DefaultVideoPlayerFragment$$InjectAdapter() {
        // The first key provides the fragment itself and the second its members. false marks it as
        // not a singleton, so each get builds a new fragment.
        super("com.samsung.milk.milkvideo.fragments.DefaultVideoPlayerFragment", "members/com.samsung.milk.milkvideo.fragments.DefaultVideoPlayerFragment", false, DefaultVideoPlayerFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Keys are the fully qualified type names of the fragment's @Inject fields and must match
        // those types.
        timeService = (Binding<TimeService>) linker.requestBinding("com.samsung.milk.milkvideo.utils.TimeService", DefaultVideoPlayerFragment.class, getClass().getClassLoader());
        audioManager = (Binding<AudioManager>) linker.requestBinding("android.media.AudioManager", DefaultVideoPlayerFragment.class, getClass().getClassLoader());
        defaultPlayer = (Binding<MediaPlayer>) linker.requestBinding("android.media.MediaPlayer", DefaultVideoPlayerFragment.class, getClass().getClassLoader());
        eventBus = (Binding<NachosBus>) linker.requestBinding("com.samsung.milk.milkvideo.services.NachosBus", DefaultVideoPlayerFragment.class, getClass().getClassLoader());
        bufferingTracker = (Binding<BufferingTracker>) linker.requestBinding("com.samsung.milk.milkvideo.analytics.BufferingTracker", DefaultVideoPlayerFragment.class, getClass().getClassLoader());
        afChangeListener = (Binding<VideoOnAudioFocusChangeListener>) linker.requestBinding("com.samsung.milk.milkvideo.fragments.listeners.VideoOnAudioFocusChangeListener", DefaultVideoPlayerFragment.class, getClass().getClassLoader());
        bandwidthDetector = (Binding<BandwidthDetector>) linker.requestBinding("com.samsung.milk.milkvideo.utils.BandwidthDetector", DefaultVideoPlayerFragment.class, getClass().getClassLoader());
        screenAttributesService = (Binding<ScreenAttributesService>) linker.requestBinding("com.samsung.milk.milkvideo.services.ScreenAttributesService", DefaultVideoPlayerFragment.class, getClass().getClassLoader());
        // Superclass fields are reached through its members key. The first flag lets this resolve
        // even if BaseVideoPlayerFragment declares no injected fields.
        supertype = (Binding<BaseVideoPlayerFragment>) linker.requestBinding("members/com.samsung.milk.milkvideo.fragments.BaseVideoPlayerFragment", DefaultVideoPlayerFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the bindings needed to inject the members of this class.
     *
     * @param getBindings           bindings needed to construct an instance
     * @param injectMembersBindings bindings needed for member injection
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only member bindings are listed. Construction uses the no-arg constructor, so
        // getBindings stays empty.
        injectMembersBindings.add(timeService);
        injectMembersBindings.add(audioManager);
        injectMembersBindings.add(defaultPlayer);
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(bufferingTracker);
        injectMembersBindings.add(afChangeListener);
        injectMembersBindings.add(bandwidthDetector);
        injectMembersBindings.add(screenAttributesService);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully injected instance with all its dependencies satisfied.
     * @return fully injected instance.
     */
    @Override
    public DefaultVideoPlayerFragment get() {
        // Requires the fragment to keep an accessible no-arg constructor.
        DefaultVideoPlayerFragment result = new DefaultVideoPlayerFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying its dependencies.
     *
     * @param object object to inject members
     */
    @Override
    public void injectMembers(DefaultVideoPlayerFragment object) {
        // Fields are assigned directly, which is why the fragment's @Inject fields cannot be
        // private.
        object.timeService = timeService.get();
        object.audioManager = audioManager.get();
        object.defaultPlayer = defaultPlayer.get();
        object.eventBus = eventBus.get();
        object.bufferingTracker = bufferingTracker.get();
        object.afChangeListener = afChangeListener.get();
        object.bandwidthDetector = bandwidthDetector.get();
        object.screenAttributesService = screenAttributesService.get();
        // Runs last, so superclass members are injected after this class's own fields.
        supertype.injectMembers(object);
    }
}
