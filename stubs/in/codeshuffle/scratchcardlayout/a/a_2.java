// Stand-in for the scratch-card library's listener (a view library no registry serves; the code
// names its listener only by its shrunk name, which is kept): a() when the card has been scratched
// away, a(layout, percent) while scratching, b() when scratching starts.
package in.codeshuffle.scratchcardlayout.a;

import in.codeshuffle.scratchcardlayout.ui.ScratchCardLayout;

public interface a_2 {
    void a();

    void a(ScratchCardLayout layout, int progress);

    void b();
}
