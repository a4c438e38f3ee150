package app.pattern;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternListener {
    void onProgress(List<PatternLockView.Dot> dots);

    void onComplete(List<PatternLockView.Dot> dots);

    void onStarted();

    void onCleared();
}
