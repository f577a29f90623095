#!/usr/bin/env bash
# Android side of the Maven build (run in generate-sources by exec-maven-plugin, or by hand from anywhere):
# - unpacks the AARs that maven-dependency-plugin copied to target/aars: each into target/exploded/<name>,
#   its classes.jar and libs/*.jar into target/classes; the test AARs (target/test-aars) into target/test-classes;
# - makes the exploded resources acceptable to Debian's aapt 1 and declares every @+id in a generated ids.xml;
# - runs aapt: R classes into target/generated-sources/r, compiled resources into target/resources.ap_;
# - writes Robolectric's com/android/tools/test_config.properties.
# Work already done is kept (stamps under target/stamps), so a rebuild only redoes what changed.
set -euo pipefail

root=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
cd "$root"
t=$root/target
manifest=$root/src/main/AndroidManifest.xml
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
app_pkg=gyjf.ppztbz.com

die() { echo "android-prep: $*" >&2; exit 1; }
command -v aapt >/dev/null || die "aapt not found (apt-get install aapt android-framework-res)"
command -v unzip >/dev/null || die "unzip not found (apt-get install unzip)"
[[ -f $framework ]] || die "$framework not found (apt-get install android-framework-res)"
[[ -f $manifest ]] || die "$manifest not found"
[[ -d $t/aars ]] || die "$t/aars missing: run through Maven (mvn test), whose initialize phase copies the AARs"

mkdir -p "$t/classes" "$t/test-classes" "$t/exploded" "$t/stamps" "$t/tmp" "$t/generated-sources/r"

# stamps are only worth something while the classes they put in place are still there
[[ -f $t/classes/.android-prep ]] || rm -f "$t"/stamps/aar-*
[[ -f $t/test-classes/.android-prep ]] || rm -f "$t"/stamps/test-*

shopt -s nullglob
aars=("$t"/aars/*.aar)
((${#aars[@]})) || die "no AARs in $t/aars"

# an AAR whose version changed in the pom leaves its old copy behind in target/aars
dups=$(for a in "${aars[@]}"; do basename "$a" .aar | sed -E 's/-[0-9][^-]*(-[A-Za-z0-9.]+)?$//'; done | sort | uniq -d)
[[ -z $dups ]] || die "several versions of: $dups in $t/aars (stale copies after a version change): run mvn clean"

changed=0
names=()
for aar in "${aars[@]}"; do
    name=$(basename "$aar" .aar)
    names+=("$name")
    dir=$t/exploded/$name
    stamp=$t/stamps/aar-$name
    [[ -f $stamp && $stamp -nt $aar && -d $dir ]] && continue
    changed=1
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    jars=()
    [[ -f $dir/classes.jar ]] && jars+=("$dir/classes.jar")
    jars+=("$dir"/libs/*.jar)
    : > "$dir/.rrefs"
    for jar in "${jars[@]}"; do
        unzip -qq -o "$jar" -d "$t/classes"
        # the library R classes this bytecode refers to (aapt must write them)
        { unzip -p "$jar" '*.class' | grep -aoE '[A-Za-z0-9_/]+/R\$[A-Za-z]+' || true; } | sort -u >> "$dir/.rrefs"
    done
    if [[ -d $dir/res ]]; then
        # aapt 1 rejects <id name="x"/> (use <item type="id">) and a format on an android: attr in a styleable
        grep -rlE '<id name=|<attr format="[^"]*" name="android:' "$dir/res" --include='*.xml' | while IFS= read -r f; do
            sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' "$f"
        done || true
    fi
    touch "$stamp"
done
touch "$t/classes/.android-prep"

# exploded copies of AARs no longer copied
for dir in "$t"/exploded/*/; do
    name=$(basename "$dir")
    [[ " ${names[*]} " == *" $name "* ]] || { rm -rf "$dir"; rm -f "$t/stamps/aar-$name"; changed=1; }
done

for aar in "$t"/test-aars/*.aar; do
    name=$(basename "$aar" .aar)
    stamp=$t/stamps/test-$name
    [[ -f $stamp && $stamp -nt $aar ]] && continue
    tmp=$(mktemp -d "$t/tmp/aar.XXXXXX")
    unzip -qq -o "$aar" -d "$tmp"
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        if [[ -f $jar ]]; then unzip -qq -o "$jar" -d "$t/test-classes"; fi
    done
    rm -rf "$tmp"
    touch "$stamp"
done
touch "$t/test-classes/.android-prep"

# resource directories: the app's first (it wins), then each library's, then the generated ids
res_dirs=("$root/src/main/res")
for name in "${names[@]}"; do
    [[ -d $t/exploded/$name/res ]] && res_dirs+=("$t/exploded/$name/res")
done

# material's layouts use @id/x before their @+id/x: declare every @+id of every resource XML up front
ids_dir=$t/ids-res
mkdir -p "$ids_dir/values"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    { grep -rhoE '@\+id/[A-Za-z0-9_]+' --include='*.xml' "${res_dirs[@]}" || true; } | sed 's#^@+id/##' | sort -u |
        sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$t/tmp/ids.xml"
if cmp -s "$t/tmp/ids.xml" "$ids_dir/values/ids.xml"; then rm -f "$t/tmp/ids.xml"; else mv "$t/tmp/ids.xml" "$ids_dir/values/ids.xml"; fi

# --extra-packages: the libraries whose R class their own bytecode or the app's sources refer to
refs=$t/tmp/rrefs
{
    cat "$t"/exploded/*/.rrefs
    for src in "$root/src/main/java" "$root/stubs/android/java"; do
        [[ -d $src ]] || continue
        { grep -rhoE '\b([a-z][A-Za-z0-9_]*\.)+R\b' --include='*.java' --include='*.kt' "$src" || true; } |
            sed -e 's#^import ##' -e 's#\.#/#g' -e 's#$#$#'
    done
} | sort -u > "$refs"
extra=()
for name in "${names[@]}"; do
    m=$t/exploded/$name/AndroidManifest.xml
    [[ -f $m ]] || continue
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$m" | head -n 1)
    [[ -n $pkg && $pkg != "$app_pkg" ]] || continue
    grep -qF "${pkg//.//}/R\$" "$refs" && extra+=("$pkg")
done
extra=($(printf '%s\n' "${extra[@]}" | sort -u))
extra_arg=$(IFS=:; echo "${extra[*]}")

cmd=(aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework")
for d in "${res_dirs[@]}"; do cmd+=(-S "$d"); done
cmd+=(-S "$ids_dir")
[[ -d $root/src/main/assets ]] && cmd+=(-A "$root/src/main/assets")
cmd+=(--extra-packages "$extra_arg" -J "$t/generated-sources/r" -F "$t/resources.ap_")

stamp=$t/stamps/aapt
inputs=("$manifest" "$root/src/main/res" "$ids_dir")
[[ -d $root/src/main/assets ]] && inputs+=("$root/src/main/assets")
if ((changed)) || [[ ! -f $stamp || ! -f $t/resources.ap_ ]] || [[ "$(cat "$stamp")" != "${cmd[*]}" ]] ||
    [[ -n $(find "${inputs[@]}" -newer "$stamp" -print -quit) ]]; then
    echo "android-prep: aapt, extra packages: $extra_arg"
    rm -rf "$t/generated-sources/r" "$t/resources.ap_"
    mkdir -p "$t/generated-sources/r"
    rm -f "$stamp"
    "${cmd[@]}"
    printf '%s' "${cmd[*]}" > "$stamp"
else
    echo "android-prep: resources up to date"
fi

cfg_dir=$t/test-classes/com/android/tools
mkdir -p "$cfg_dir"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$manifest" "$t/resources.ap_" "$app_pkg" > "$t/tmp/test_config.properties"
if cmp -s "$t/tmp/test_config.properties" "$cfg_dir/test_config.properties"; then
    rm -f "$t/tmp/test_config.properties"
else
    mv "$t/tmp/test_config.properties" "$cfg_dir/test_config.properties"
fi
