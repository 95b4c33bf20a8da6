#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go to target/classes,
# their resources to target/x/NAME/res. Then Debian's aapt makes R.java for the app and for the libraries
# that read their own R, and target/res.apk, which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/x target/classes
res=()
for aar in target/aar/*.aar; do
    dir=target/x/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes -x 'META-INF/*.SF' 'META-INF/*.RSA'
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 rejects the <id> tag, and API 29's framework lacks android:lStar.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e '/<attr name="android:lStar"\/>/d' {} +
        res+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -J target/x -F target/res.apk \
    --extra-packages androidx.activity:androidx.core:androidx.customview.poolingcontainer:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.compose.ui:androidx.compose.ui.graphics:androidx.compose.foundation:androidx.compose.material3
