"""Reads source paths (relative to src/main/java) on stdin and prints those not left out by the
patterns in argv[1] (the pom's excluded.sources): white-space separated, each a file or a folder ending
in '/', relative to the app's package folder com/lanrevel/auroratools/. A pattern starting with '!'
keeps what it names inside a folder that is left out."""
import sys

ROOT = "com/lanrevel/auroratools/"
words = sys.argv[1].split()
excluded = [ROOT + w for w in words if not w.startswith("!")]
kept = [ROOT + w[1:] for w in words if w.startswith("!")]


def matches(path, patterns):
    return any(path == p or (p.endswith("/") and path.startswith(p)) for p in patterns)


for path in sys.stdin.read().split():
    if not matches(path, excluded) or matches(path, kept):
        print(path)
